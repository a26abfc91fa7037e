/*
 * Holds a token copied once from its builder, so later builder changes do not reach it.
 */
package billing;

public final class AcknowledgeParams {

    public final String token;

    public AcknowledgeParams(AcknowledgeParamsBuilder builder) {
        token = builder.token;
    }

    public static class AcknowledgeParamsBuilder {
        public String token;
    }
}
