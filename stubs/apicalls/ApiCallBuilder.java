// Stand-in for Play services' task API call builder: build() gives the call to run; the
// auto-resolve flag and method key are kept but change nothing here.
package apicalls;

import calls.DispatchCall;

public final class ApiCallBuilder {
    public boolean autoResolve;
    public DispatchCall call;
    public int methodKey;

    public DispatchCall build() {
        return call;
    }
}
