/*
 * Holds two strings; a null or whitespace-only argument is ignored and leaves that value at "", so
 * new Pair(" ", "x") gives first "" and second "x".
 */
package at.dalvinix.api;

public class Pair {
    private String first = "";
    private String second = "";

    public Pair(String first, String second) {
        setFirst(first);
        setSecond(second);
    }

    private boolean isNotBlank(String s) {
      if( s == null)
        return false;
      // trim removes surrounding whitespace, so "  " counts as blank.
      return !s.trim().isEmpty();
    }

    private void setFirst(String value) {
        if (!isNotBlank(value)) {
            return;
        }
        first = value;
    }

    private void setSecond(String value) {
        if (!isNotBlank(value)) {
            return;
        }
        second = value;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }
}
