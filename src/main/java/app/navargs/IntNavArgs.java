/*
 * Navigation args carrying only a type code; values stay empty.
 */
package app.navargs;

public class IntNavArgs extends BaseNavArgs {
    public IntNavArgs(int type) {
        setType(type);
    }
}
