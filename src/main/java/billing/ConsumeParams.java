/*
 * Same shape as AcknowledgeParams: the token is copied from the builder at construction and fixed
 * after.
 */
package billing;

public final class ConsumeParams {

    public final String token;

    public ConsumeParams(ConsumeParamsBuilder builder) {
        token = builder.token;
    }

    public static class ConsumeParamsBuilder {
        public String token;
    }
}
