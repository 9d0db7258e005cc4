/*
 * Reads and writes the single stored emergency configuration through the repository, and answers
 * countdown and call-alert questions with defaults when nothing is stored. Every getter re-reads
 * the first stored record, so callers see the latest saved values rather than a cached copy.
 */
package app.service;

import app.model.EmergencyConfigRepository;

import at.dalvinix.model.EmergencyConfigModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmergencyConfigService {

    private final static Logger logger = LoggerFactory.getLogger(EmergencyConfigService.class);

    private final EmergencyConfigRepository repository;

	public EmergencyConfigService(EmergencyConfigRepository repository) {
        this.repository = repository;
    }

    public EmergencyConfigModel getEmergencyConfig() {
        return repository.findFirst();
    }

    /**
     * Falls back to 30 when either the record or its countdown field is missing, so callers always
     * get a usable number.
     */
    public int getCountdownTime() {
        EmergencyConfigModel emergencyConfig = repository.findFirst();
        if (emergencyConfig == null) {
            logger.warn("No emergency config found! Return 30 seconds as fallback.");
            return 30;
        }

        Integer countdown = emergencyConfig.getCountdownTime();
        if (countdown == null) {
            logger.warn("No countdown time found! Return 30 seconds as fallback.");
            return 30;
        }

        return countdown;
    }

    /**
     * A missing record and a null flag both count as inactive.
     */
    public boolean isEmergencyCallAlertActive() {
        EmergencyConfigModel emergencyConfig = repository.findFirst();
        if (emergencyConfig == null)
            return false;

        Boolean activate = emergencyConfig.getEmergencyCallAlert();
        if (activate == null)
            return false;

        return activate;
    }

    /**
     * When a record with the same id is stored, only the SMS alert, call alert, countdown and
     * contacts are copied onto it before the upsert, so its other stored fields keep their values;
     * otherwise the given object is upserted as it is.
     */
    public EmergencyConfigModel saveEmergencyConfig(EmergencyConfigModel config) {
        EmergencyConfigModel existingConfig = repository.findById(config.getId());
        if (existingConfig != null) {
            existingConfig.setSmsAlert(config.getSmsAlert());
            existingConfig.setEmergencyCallAlert(config.getEmergencyCallAlert());
            existingConfig.setCountdownTime(config.getCountdownTime());
            existingConfig.setContacts(config.getContacts());

            return repository.upsert(existingConfig);
        }

        return repository.upsert(config);
    }

    // The other form the callers use.

    public EmergencyConfigModel save(EmergencyConfigModel config) {
        return saveEmergencyConfig(config);
    }
}
