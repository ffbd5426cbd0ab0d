// Stand-in for Play services' LocationSettingsResponse: the success of a settings check; nothing
// reads its contents.
package S1;

public final class c_2 {
}
