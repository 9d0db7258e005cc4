/*
 * Declares a class logger and a constructor that takes a Context and stores nothing.
 */
package app.service;

import android.content.Context;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServiceObserver {

    private final static Logger logger = LoggerFactory.getLogger(ServiceObserver.class);

    public ServiceObserver(Context context) {
    }

}
