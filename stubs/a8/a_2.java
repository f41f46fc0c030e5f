package a8;

import com.google.common.util.concurrent.ListenableFuture;

// Stand-in for Play services' ListenableFuture copy: Guava's ListenableFuture.
public interface a_2<V> extends ListenableFuture<V> {
}
