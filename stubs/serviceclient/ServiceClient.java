package serviceclient;

/**
 * STAND-IN for the Active Directory sign-in service client, which is not available here.
 * It reaches no directory: every request is refused with an error message.
 * AuthController only calls it when omitir_active_directory is false.
 */
public class ServiceClient {

    public UserInformationResponse requestUserInfo(int timeout, String user, String password) {
        UserInformationResponse response = new UserInformationResponse();
        response.setErrorMessage("Active Directory service is not reachable");
        return response;
    }
}
