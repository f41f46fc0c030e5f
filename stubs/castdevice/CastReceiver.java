// Stand-in for a Cast device (the receiver at the other end of a cast session): it records each
// message it receives, namespace and JSON, for tests to read.
package castdevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CastReceiver {
    public final String id;
    public final List<Message> messages = Collections.synchronizedList(new ArrayList<>());

    public CastReceiver(String id) {
        this.id = id;
    }

    public final void receive(String namespace, String json) {
        messages.add(new Message(namespace, json));
    }

    public static final class Message {
        public final String namespace;
        public final String json;

        Message(String namespace, String json) {
            this.namespace = namespace;
            this.json = json;
        }
    }
}
