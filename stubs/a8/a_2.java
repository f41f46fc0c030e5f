// Stand-in for Play services' ListenableFuture copy: Guava's ListenableFuture.
package a8;

import com.google.common.util.concurrent.ListenableFuture;

public interface a_2<V> extends ListenableFuture<V> {
}
