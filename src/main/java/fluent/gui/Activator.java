/*
 * OSGi bundle activator whose start and stop callbacks are empty, so bundle startup and shutdown
 * run no setup or teardown.
 */
package fluent.gui;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class Activator implements BundleActivator {

    @Override
    public void start(BundleContext context) throws Exception {
    }

    @Override
    public void stop(BundleContext context) throws Exception {
    }

}
