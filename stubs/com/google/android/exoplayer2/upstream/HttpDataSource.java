// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.HttpDataSource), which is not
// served to this build. The library's HTTP source contract, factory and request properties.
package com.google.android.exoplayer2.upstream;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * An HTTP DataSource.
 */
public interface HttpDataSource extends DataSource {

    /**
     * A factory for HttpDataSource instances.
     */
    interface Factory extends DataSource.Factory {

        @Override
        HttpDataSource createDataSource();

        /** Gets the default request properties used by all data sources created by the factory. */
        RequestProperties getDefaultRequestProperties();
    }

    /**
     * Stores HTTP request properties (aka HTTP headers) and provides methods to modify them.
     */
    final class RequestProperties {

        private final Map<String, String> requestProperties = new HashMap<>();
        private Map<String, String> requestPropertiesSnapshot;

        /** Sets the specified property value for the specified name. */
        public synchronized void set(String name, String value) {
            requestPropertiesSnapshot = null;
            requestProperties.put(name, value);
        }

        /** Sets the keys and values contained in the map. */
        public synchronized void set(Map<String, String> properties) {
            requestPropertiesSnapshot = null;
            requestProperties.putAll(properties);
        }

        /** Removes a request property by name. */
        public synchronized void remove(String name) {
            requestPropertiesSnapshot = null;
            requestProperties.remove(name);
        }

        /** Clears all request properties. */
        public synchronized void clear() {
            requestPropertiesSnapshot = null;
            requestProperties.clear();
        }

        /** Gets a snapshot of the request properties. */
        public synchronized Map<String, String> getSnapshot() {
            if (requestPropertiesSnapshot == null) {
                requestPropertiesSnapshot = Collections.unmodifiableMap(new HashMap<>(requestProperties));
            }
            return requestPropertiesSnapshot;
        }
    }

    /**
     * Base implementation of Factory that sets default request properties.
     */
    abstract class BaseFactory implements Factory {

        private final RequestProperties defaultRequestProperties = new RequestProperties();

        @Override
        public final HttpDataSource createDataSource() {
            return createDataSourceInternal(defaultRequestProperties);
        }

        @Override
        public final RequestProperties getDefaultRequestProperties() {
            return defaultRequestProperties;
        }

        /** Called by createDataSource to create an HttpDataSource instance. */
        protected abstract HttpDataSource createDataSourceInternal(RequestProperties defaultRequestProperties);
    }

    /** Sets the value of a request header; it applies to the next open. */
    void setRequestProperty(String name, String value);

    /** Returns the HTTP response code of the open connection, or -1. */
    int getResponseCode();
}
