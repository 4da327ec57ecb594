/*
 * Marker interface for fragment screens; declares nothing beyond BaseView.
 */
package app.activity;

public interface FragmentView extends BaseView {
}
