// Stands in for me.jessyan:autosize's Subunits (not served here): the subunit choices.
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE,
    PT
}
