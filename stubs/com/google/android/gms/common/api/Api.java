// Stand-in for Play services' Api descriptor: the API a GoogleApi client is made for, and its
// options (this app passes none); the stand-in client reads nothing from either.
package com.google.android.gms.common.api;

public final class Api {
    public interface ApiOptions {
        NoOptions NO_OPTIONS = new NoOptions();

        final class NoOptions implements ApiOptions {
        }
    }
}
