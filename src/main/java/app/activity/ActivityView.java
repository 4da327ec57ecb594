/*
 * Marker interface for activity screens; declares nothing beyond BaseView's contract.
 */
package app.activity;

public interface ActivityView extends BaseView {
}
