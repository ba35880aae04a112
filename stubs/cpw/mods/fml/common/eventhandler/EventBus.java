// Stand-in for the mod loader's event bus.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.util.*;

public class EventBus {
	private final List<Object> listeners = new ArrayList<Object>();
	public void register(Object listener) { listeners.add(listener); }
	public boolean post(Object event) {
		for (Object o : listeners) for (Method m : o.getClass().getMethods())
			if (m.isAnnotationPresent(SubscribeEvent.class) && m.getParameterTypes()[0].isInstance(event)) try {
				m.invoke(o, event);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e.getCause());
			}
		// Always false here; FML's bus reports whether a cancelable event was canceled.
		return false;
	}
}
