// Stand-in for HMS Network Kit's HttpClient: holds the timeouts and retry count it was built with.
package com.huawei.hms.network.httpclient;

public final class HttpClient {
    public final int connectTimeout;
    public final int callTimeout;
    public final int retryTimeOnConnectionFailure;

    public HttpClient(Builder builder) {
        this.connectTimeout = builder.connectTimeout;
        this.callTimeout = builder.callTimeout;
        this.retryTimeOnConnectionFailure = builder.retryTimeOnConnectionFailure;
    }

    public static final class Builder {
        public int connectTimeout = 10000;
        public int callTimeout;
        public int retryTimeOnConnectionFailure = 1;

        /** Negative values fail, as in the kit. */
        public Builder connectTimeout(int timeout) {
            this.connectTimeout = check(timeout);
            return this;
        }

        public Builder callTimeout(int timeout) {
            this.callTimeout = check(timeout);
            return this;
        }

        public Builder retryTimeOnConnectionFailure(int times) {
            this.retryTimeOnConnectionFailure = check(times);
            return this;
        }

        public HttpClient build() {
            return new HttpClient(this);
        }

        private static int check(int value) {
            if (value < 0) {
                throw new IllegalArgumentException("value < 0: " + value);
            }
            return value;
        }
    }
}
