/*
 * Manages emergency contacts: it creates new unsynced contact models, filters the locally stored
 * ones by their flags, and builds a contact from a contact-picker result. getContactFromIntent
 * reads the picked row from the contacts provider and splits the display name into first and last
 * name. It then normalises the number to E.164, using the SIM country as the default region, and
 * wraps the result in a model from createContact.
 */
package app.service;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;

import app.model.EmergencyContactRepository;

import app.util2.StringSanitizer;

import at.dalvinix.dal.sync.RecordSyncState;
import at.dalvinix.model.EmergencyContactModel;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmergencyContactService {

	private final static Logger logger = LoggerFactory.getLogger(EmergencyContactService.class);

	private final Context context;

	private final EmergencyContactRepository repository;

	public EmergencyContactService(Context context,
							EmergencyContactRepository repository) {

		this.context = context;
		this.repository = repository;
	}

	/**
	 * New models are marked isNew for the sync layer, and contacts built from a picker result
	 * start out this way too.
	 */
	public EmergencyContactModel createContact() {
		EmergencyContactModel model = new EmergencyContactModel();
		model.setSyncState(RecordSyncState.isNew);

		return model;
	}

	/**
	 * Null entries from the repository are skipped; the result is a fresh list, which is empty
	 * when nothing is active.
	 */
	public List<EmergencyContactModel> getActiveContacts() {
		List<EmergencyContactModel> activeContacts = new ArrayList<>();

		for (EmergencyContactModel contact : repository.findLocal()) {
			if (contact != null && contact.getIsActive())
				activeContacts.add(contact);
		}

		return activeContacts;
	}

	/**
	 * The first contact with the flag set ends the scan; any failure while reading contacts is
	 * logged and reported as false.
	 */
	public boolean hasAutoLiveTrackingActive() {
		try {
			for (EmergencyContactModel contactModel : repository.findLocal()) {
				if (contactModel.getAutoLiveTrackingActive())
					return true;
			}

			return false;

		} catch (Exception e) {
			logger.error("Error on check for active auto live tracking!", e);
		}

		return false;
	}

	public boolean hasActiveContacts() {
		List<EmergencyContactModel> activeContacts = getActiveContacts();
		return activeContacts != null && activeContacts.size() > 0;
	}

	/**
	 * Returns null when the intent has no data URI or the query yields no row, and throws when the
	 * number cannot be parsed or is not valid.
	 */
	public EmergencyContactModel getContactFromIntent(Intent resultIntent) throws Exception {
		Cursor c = null;

		Uri uriContact = resultIntent.getData();
		if (uriContact != null) {
			try {
				c = context.getContentResolver().query(uriContact,
						new String[]{ ContactsContract.CommonDataKinds.Phone.NUMBER,
								ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
								ContactsContract.CommonDataKinds.Phone.TYPE,
								ContactsContract.CommonDataKinds.Phone.PHOTO_URI}, null, null, null);
				// Only the first row is read; the column indexes below follow the projection
				// order, so NUMBER is 0, DISPLAY_NAME is 1 and PHOTO_URI is 3.
				if (c != null && c.moveToFirst()) {
					String phoneNumber = c.getString(0);
					String displayName = c.getString(1);
					String photoUri = c.getString(3);

					String firstName = "";
					String lastName = "";

					String sanitizedDisplayName = StringSanitizer.stripUnsupportedChars(displayName);
					// A blank name splits into one empty part, which leaves both names empty;
					// "Anna Huber" gives first name "Anna" and last name "Huber".
					String[] displayNameParts = sanitizedDisplayName.trim().split(" ");
					if (displayNameParts != null && displayNameParts.length == 1)
						firstName = displayNameParts[0];

					if (displayNameParts != null && displayNameParts.length == 2) {
						firstName = displayNameParts[0];
						lastName = displayNameParts[1];
					}

					// For three or more parts, the last name is the unsanitized display name from
					// its first space to the end, so "Anna Maria Huber" yields first name "Anna"
					// and last name " Maria Huber".
					if (displayNameParts != null && displayNameParts.length > 2) {
						firstName = displayNameParts[0];

						int startIndex = displayName.indexOf(" ");
						int endIndex = displayName.length();

						lastName = displayName.substring(startIndex, endIndex);
					}

					TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
					String simCountryISO = mTelephonyManager.getSimCountryIso();

					PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
					Phonenumber.PhoneNumber swissNumberProto = null;
					// The upper-cased SIM country code is the default region for numbers without
					// an international prefix; E.164 then gives the "+"-prefixed international
					// form that is stored on the contact.
					swissNumberProto = phoneUtil.parse(phoneNumber, simCountryISO.toUpperCase());
					boolean isValid = phoneUtil.isValidNumber(swissNumberProto);
					String formattedNumber = phoneUtil.format(swissNumberProto, PhoneNumberUtil.PhoneNumberFormat.E164);

					if (!isValid) {
						logger.warn("User selected number " + phoneNumber + " from " + displayName + "; valid=" + isValid + "; formatted=" + formattedNumber);
						throw new Exception("Number is not valid! " + formattedNumber);
					} else {
						logger.debug("User selected number " + phoneNumber + " from " + displayName + "; valid=" + isValid + "; formatted=" + formattedNumber);
					}

					EmergencyContactModel contact = this.createContact();
					contact.setFirstName(firstName);
					contact.setLastName(lastName);
					contact.setNumber(formattedNumber);
					contact.setPhotoUri(photoUri);

					return contact;
				}

				return null;

			} finally {
				if (c != null) {
					c.close();
				}
			}
		}

		return null;
	}
}
