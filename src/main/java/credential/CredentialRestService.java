package credential;

/** REST service of the credential server. */
public interface CredentialRestService {
}
