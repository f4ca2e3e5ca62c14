package com.zenroro.b2b.core.interactors;

import com.zenroro.b2b.core.events.CoreEvent;

/**
 * SERVICE_ERROR_EVENT: a service error to show, with the server's error type so the screen can
 * act on it. A sub-module event is left to the part of the screen that raised it.
 */
public class ServiceStatusEvent extends CoreEvent {

    protected boolean subModule;
    private String message;
    private String errorType;

    public ServiceStatusEvent() {
        super("SERVICE_ERROR_EVENT", null);
    }

    public boolean isSubModule() {
        return subModule;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }
}
