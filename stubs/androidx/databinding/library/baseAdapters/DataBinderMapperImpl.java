// Stand-in for the data binding library's own mapper: it has no layouts; the app's mapper only
// names it as a dependency.
package androidx.databinding.library.baseAdapters;

public class DataBinderMapperImpl {
}
