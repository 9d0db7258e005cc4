/*
 * Translates the warning type reported by the wrong-way monitoring library into the app's
 * WwdStatus enum, one constant to the matching one.
 */
package app.device;

import at.dalvinix.exceptions.EnumNotMappedException;

import app.model3.WwdStatus;

import com.bosch.wdw.WarningEvent;

public class WarningTypeMapper {
    public WwdStatus unmap(WarningEvent.WarningEventType boschType) {
        switch (boschType) {
            case NoWWD:
                return WwdStatus.NoWWD;
            case IAmWWD:
                return WwdStatus.IAmWWD;
            case WWDInFront:
                return WwdStatus.WWDInFront;
        }

        // Reached for any type constant without a case above, and the exception carries that
        // constant's name. A null type throws NullPointerException at the switch instead.
        throw new EnumNotMappedException("Unable to unmap WarningEvent.WarningType to LocalWdwWarningTypeEnum!", boschType.name());
    }
}
