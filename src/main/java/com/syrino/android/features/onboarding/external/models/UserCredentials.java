/*
 * Mutable holder for email and password, both empty at first; setPassword keeps the password only
 * if it equals the confirmation, else stores empty.
 */
package com.syrino.android.features.onboarding.external.models;

public class UserCredentials {
    private String email = "";
    private String password = "";

    public String getEmail() { return email; }

    public void setEmail(String email) { this.email = email; }

    public String getPassword() { return password; }

    public void setPassword(String password, String confirmation) {
        this.password = password.equals(confirmation) ? password : "";
    }
}
