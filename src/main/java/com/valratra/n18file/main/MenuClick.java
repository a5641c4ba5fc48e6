/*
 * Callback that receives the title of a clicked menu entry.
 */
package com.valratra.n18file.main;

public interface MenuClick {
    void onClick(String title);
}
