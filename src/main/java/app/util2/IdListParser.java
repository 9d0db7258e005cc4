/*
 * Splits ids by regex and parses each piece as a long, keeping their order; an empty or
 * non-numeric piece throws NumberFormatException.
 */
package app.util2;

import java.util.ArrayList;
import java.util.List;

public class IdListParser {
    public static List<Long> splitToLongs(String ids, String regex) {
        String[] split = ids.split(regex);
        List<Long> longIds = new ArrayList<Long>();
        for (String idString : split) {
            long idLong = Long.parseLong(idString);
            longIds.add(idLong);
        }
        return longIds;
    }
}
