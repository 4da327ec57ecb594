// Stand-in for LDialog's ViewHandlerListener (not served): binds the dialog's views once its layout
// is inflated.
package top.limuyang2.ldialog.base;

public interface ViewHandlerListener {
    void convertView(ViewHolder holder, BaseLDialog<?> dialog);
}
