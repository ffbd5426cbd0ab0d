// Stand-in for Play services' location API descriptors: the settings API.
package location;

import calls.ApiDescriptor;

public final class LocationApis {
    public static final ApiDescriptor SETTINGS_API = new ApiDescriptor();
}
