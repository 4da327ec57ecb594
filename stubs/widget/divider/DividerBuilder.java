// Stand-in for Y_DividerItemDecoration's divider builder (not served; the code names it
// widget.divider.DividerBuilder): sides not set are left out.
package widget.divider;

public class DividerBuilder {
    private static final SideLine NONE = new SideLine(false, 0xff666666, 0f, 0f, 0f);

    private SideLine leftSideLine = NONE;
    private SideLine rightSideLine = NONE;
    private SideLine bottomSideLine = NONE;

    public DividerBuilder setLeftLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        leftSideLine = new SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public DividerBuilder setRightLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        rightSideLine = new SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public DividerBuilder setBottomLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        bottomSideLine = new SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public Divider build() {
        return new Divider(leftSideLine, NONE, rightSideLine, bottomSideLine);
    }
}
