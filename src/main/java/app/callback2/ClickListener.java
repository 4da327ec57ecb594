/*
 * Single-method callback for a click that carries no data.
 */
package app.callback2;

public interface ClickListener {
    void onClick();
}
