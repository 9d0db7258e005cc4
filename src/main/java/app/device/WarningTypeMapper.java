package app.device;

import at.dalvinix.exceptions.EnumNotMappedException;

import model.LocalWdwWarningTypeEnum;

import com.bosch.wdw.WarningEvent;

/**
 * Translates the external warning type to the local enum one-to-one by constant name.
 */
public class WarningTypeMapper {
    public LocalWdwWarningTypeEnum unmap(WarningEvent.WarningEventType boschType) {
        switch (boschType) {
            case NoWWD:
                return LocalWdwWarningTypeEnum.NoWWD;
            case IAmWWD:
                return LocalWdwWarningTypeEnum.IAmWWD;
            case WWDInFront:
                return LocalWdwWarningTypeEnum.WWDInFront;
        }

        // Reached for any type without a case; a null argument instead fails at the switch with
        // NullPointerException.
        throw new EnumNotMappedException("Unable to unmap WarningEvent.WarningType to LocalWdwWarningTypeEnum!", boschType.name());
    }
}
