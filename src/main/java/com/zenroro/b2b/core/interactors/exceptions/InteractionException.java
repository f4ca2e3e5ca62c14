package com.zenroro.b2b.core.interactors.exceptions;

/**
 * Failure of an interactor, with a message fit to show and a type the screens branch on: 1 I/O or
 * unknown, 2 no data, 3 out of stock, 4 login needed, 6 service error, 8 bad request, 9 field
 * error. serviceErrorType names the server's own error case where there is one.
 */
public class InteractionException extends Exception {

    private final int type;
    private String serviceErrorType;

    public InteractionException(String message, int type) {
        super(message);
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getServiceErrorType() {
        return serviceErrorType;
    }

    public void setServiceErrorType(String serviceErrorType) {
        this.serviceErrorType = serviceErrorType;
    }
}
