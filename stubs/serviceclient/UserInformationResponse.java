package serviceclient;

/**
 * STAND-IN for the Active Directory service's answer: only the error message that AuthController reads.
 */
public class UserInformationResponse {

    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
