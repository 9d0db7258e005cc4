/*
 * Starts and stops the stand-ins for the app's servers, each on a free port of 127.0.0.1: the
 * REST backend (BackendServer), the emergency gateway (GatewayServer), the EMS (EmsServer) and
 * number validation (NumberValidationServer). start() sets the system properties that
 * config.ApiConstants reads, so the app's clients reach these servers and never the addresses the
 * code names. The tests and the README's start command call start(); main() runs them alone.
 */
package standin;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;

import config.ApiConstants;

public final class StandInServers {

	private static StandInServers running;

	private final GatewayServer gateway = new GatewayServer();
	private final BackendServer backend = new BackendServer(gateway);
	private final EmsServer ems = new EmsServer();
	private final NumberValidationServer numberValidation = new NumberValidationServer();
	private final PushRegistryServer pushRegistry = new PushRegistryServer();
	private final LiveLogServer liveLog = new LiveLogServer();

	private StandInServers() {
	}

	/**
	 * Starts the servers, or returns the ones already running. Started again after stop(), each
	 * takes the port it had if that is free, so URLs the app already read stay valid.
	 */
	public static synchronized StandInServers start() {
		if (running != null) {
			return running;
		}
		StandInServers servers = new StandInServers();
		try {
			servers.backend.start(previousPort(ApiConstants.API_URL_PROPERTY));
			servers.gateway.start(previousPort(ApiConstants.GATEWAY_URL_PROPERTY));
			servers.ems.start(previousPort(ApiConstants.EMS_URL_PROPERTY));
			servers.numberValidation.start(previousPort(ApiConstants.NUMBER_VALIDATION_URL_PROPERTY));
			servers.pushRegistry.start(previousPort(ApiConstants.PUSH_URL_PROPERTY));
			servers.liveLog.start(Integer.getInteger(ApiConstants.LIVE_LOG_PORT_PROPERTY, 0));
		} catch (IOException e) {
			servers.stopAll();
			throw new UncheckedIOException(e);
		}
		System.setProperty(ApiConstants.API_URL_PROPERTY, servers.backend.apiUrl());
		System.setProperty(ApiConstants.GATEWAY_URL_PROPERTY, servers.gateway.url());
		System.setProperty(ApiConstants.EMS_URL_PROPERTY, servers.ems.url());
		System.setProperty(ApiConstants.NUMBER_VALIDATION_URL_PROPERTY, servers.numberValidation.url());
		System.setProperty(ApiConstants.PUSH_URL_PROPERTY, servers.pushRegistry.pushUrl());
		System.setProperty(ApiConstants.LIVE_LOG_HOST_PROPERTY, "127.0.0.1");
		System.setProperty(ApiConstants.LIVE_LOG_PORT_PROPERTY, String.valueOf(servers.liveLog.port()));
		running = servers;
		return servers;
	}

	/**
	 * Stops the servers and forgets what they held. The properties keep pointing at 127.0.0.1, so
	 * a call made after this fails instead of going out.
	 */
	public static synchronized void stop() {
		if (running != null) {
			running.stopAll();
			running = null;
		}
	}

	private void stopAll() {
		backend.stop();
		gateway.stop();
		ems.stop();
		numberValidation.stop();
		pushRegistry.stop();
		liveLog.stop();
	}

	/** The port of 127.0.0.1 the property names, or 0 (any free port). */
	private static int previousPort(String property) {
		String value = System.getProperty(property);
		if (value == null) {
			return 0;
		}
		URI uri = URI.create(value);
		return "127.0.0.1".equals(uri.getHost()) && uri.getPort() > 0 ? uri.getPort() : 0;
	}

	public BackendServer backend() {
		return backend;
	}

	public GatewayServer gateway() {
		return gateway;
	}

	public EmsServer ems() {
		return ems;
	}

	public NumberValidationServer numberValidation() {
		return numberValidation;
	}

	public PushRegistryServer pushRegistry() {
		return pushRegistry;
	}

	public LiveLogServer liveLog() {
		return liveLog;
	}

	/** Runs the servers until the process ends and prints the properties that point an app at them. */
	public static void main(String[] args) throws InterruptedException {
		start();
		for (String property : new String[] {ApiConstants.API_URL_PROPERTY, ApiConstants.GATEWAY_URL_PROPERTY,
				ApiConstants.EMS_URL_PROPERTY, ApiConstants.NUMBER_VALIDATION_URL_PROPERTY,
				ApiConstants.PUSH_URL_PROPERTY, ApiConstants.LIVE_LOG_HOST_PROPERTY, ApiConstants.LIVE_LOG_PORT_PROPERTY}) {
			System.out.println("-D" + property + "=" + System.getProperty(property));
		}
		Thread.currentThread().join();
	}
}
