package com.caltanor.core.singletons;

/** The client's selected delivery address. */
public final class ClientAddresss {
    public static final Companion Companion = new Companion();
    private static final ClientAddresss instance = new ClientAddresss();

    private String number;

    public static final class Companion {
        private Companion() {
        }

        public ClientAddresss getInstance() {
            return instance;
        }
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
