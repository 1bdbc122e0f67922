/*
 * Keeps the client's chosen address number and CEP in one object, created when the class loads.
 */
package com.caltanor.core.singletons;

/** The client's selected delivery address. */
public final class ClientAddresss {
    public static final Companion Companion = new Companion();
    private static final ClientAddresss instance = new ClientAddresss();

    private String number;
    private String cep;

    public static final class Companion {
        private Companion() {
        }

        public ClientAddresss getInstance() {
            return instance;
        }
    }

    /** The selected address. */
    public static ClientAddresss selected() {
        // Returns the same object as Companion.getInstance(), so a change made through either one
        // is seen through both.
        return instance;
    }

    public String getNumber() {
        return number;
    }

    /**
     * The setters change the one shared instance for every reader.
     */
    public void setNumber(String number) {
        this.number = number;
    }

    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }
}
