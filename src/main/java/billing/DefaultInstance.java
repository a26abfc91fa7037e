/*
 * Stateless Component shared through the single static INSTANCE.
 */
package billing;

import components.Component;

public final class DefaultInstance implements Component {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
