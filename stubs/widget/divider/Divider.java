// Stand-in for Y_DividerItemDecoration's divider (not served; the code names it widget.divider.Divider):
// the four side lines drawn around one item.
package widget.divider;

public class Divider {
    final SideLine leftSideLine;
    final SideLine topSideLine;
    final SideLine rightSideLine;
    final SideLine bottomSideLine;

    public Divider(SideLine leftSideLine, SideLine topSideLine, SideLine rightSideLine, SideLine bottomSideLine) {
        this.leftSideLine = leftSideLine;
        this.topSideLine = topSideLine;
        this.rightSideLine = rightSideLine;
        this.bottomSideLine = bottomSideLine;
    }
}
