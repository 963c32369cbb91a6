/*
 * One shared instance forwards every event to the default EventBus, which delivers it to each
 * subscriber registered for its type.
 */
package lib.event.bus;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts on the default EventBus, where the screens subscribe.
 */
public class EventDispatcher {

    private static final EventDispatcher INSTANCE = new EventDispatcher();

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
