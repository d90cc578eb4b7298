package me.parlor.repositoriy.api.models;

/**
 * The server's answer to an account deletion, "Account deleted" when it succeeded.
 */
public class DeleteAccountResponseModel {
    private final String result;

    public DeleteAccountResponseModel(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
