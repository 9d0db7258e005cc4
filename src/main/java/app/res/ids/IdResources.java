/*
 * Exposes one view id resource as a public constant.
 */
package app.res.ids;

import at.dalvinix.R;

public final class IdResources {

    public static final int resourceId = R.id.view_alarm_sent;

}
