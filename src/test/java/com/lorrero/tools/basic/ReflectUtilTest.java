/*
 * Uses a small public Bean to drive ReflectUtil through field reads and writes, dotted field
 * paths, instance and static method calls, construction by class name and class lookup. It also
 * checks that every reflective failure arrives as BasicRuntimeException, with the original
 * exception kept as the cause where it is tested.
 */
package com.lorrero.tools.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.lorrero.tools.basic.exception.BasicRuntimeException;

import org.junit.Test;

public class ReflectUtilTest {

	/**
	 * Public fixture with a static field, an int field, a child link for building chains, an
	 * instance method and a static method.
	 */
	public static class Bean {
		public static String KIND = "bean";
		public int value;
		public Bean child;

		public Bean() {
		}

		public Bean(int value, Bean child) {
			this.value = value;
			this.child = child;
		}

		public int add(int x) {
			return value + x;
		}

		public static String twice(String s) {
			return s + s;
		}
	}

	@Test
	public void readAndSetFields() {
		// This builds a three-level chain whose values are 1, 2 and 3 from the outside in.
		Bean bean = new Bean(1, new Bean(2, new Bean(3, null)));
		// The explicit type argument sets the generic return type, because the value is read
		// reflectively.
		assertEquals(Integer.valueOf(1), ReflectUtil.<Integer>getField(bean, "value"));
		ReflectUtil.setField(bean, "value", 10);
		assertEquals(10, bean.value);
		// The dotted path follows child twice, then reads value, which gives 3.
		assertEquals(Integer.valueOf(3), ReflectUtil.<Integer>getSubField(bean, "child.child.value"));
		// Passing the path as separate names works the same as the dotted form.
		assertEquals(Integer.valueOf(2), ReflectUtil.<Integer>getSubField(bean, "child", "value"));
		assertEquals("bean", ReflectUtil.<String>getStaticField(Bean.class, "KIND"));
	}

	@Test
	public void invokeMethodsAndCreateInstances() {
		Bean bean = new Bean(4, null);
		// The parameter types select the overload; int.class matches the primitive parameter, and
		// the boxed 5 is added to the value 4 to give 9.
		assertEquals(Integer.valueOf(9), ReflectUtil.<Integer>invokeMethod(bean, "add", new Class<?>[] {int.class}, new Object[] {5}));
		// Passing a Class as the target calls the static method.
		assertEquals("abab", ReflectUtil.<String>invokeMethod(Bean.class, "twice", new Class<?>[] {String.class}, new Object[] {"ab"}));
		// Construction by name uses the no-argument constructor, so value keeps its default 0.
		Bean created = ReflectUtil.newInstance(Bean.class.getName());
		assertEquals(0, created.value);
		Bean withArgs = ReflectUtil.newInstance(Bean.class.getName(), new Class<?>[] {int.class, Bean.class}, new Object[] {6, bean});
		assertEquals(6, withArgs.value);
		assertEquals(bean, withArgs.child);
		assertEquals(Bean.class, ReflectUtil.forName(Bean.class.getName()));
	}

	@Test
	public void failuresArriveAsBasicRuntimeException() {
		Bean bean = new Bean();
		// The reflective failure is wrapped, and its cause stays available for callers to inspect.
		assertTrue(assertThrows(BasicRuntimeException.class, () -> ReflectUtil.getField(bean, "missing")).getCause() instanceof NoSuchFieldException);
		assertThrows(BasicRuntimeException.class, () -> ReflectUtil.setField(bean, "value", "not an int"));
		assertThrows(BasicRuntimeException.class, () -> ReflectUtil.getSubField(new Bean(1, bean), "child.missing"));
		assertThrows(BasicRuntimeException.class, () -> ReflectUtil.getStaticField(Bean.class, "missing"));
		// Without parameter types, the lookup is for an add taking no arguments, and no such
		// method exists.
		assertTrue(assertThrows(BasicRuntimeException.class, () -> ReflectUtil.invokeMethod(bean, "add")).getCause() instanceof NoSuchMethodException);
		assertThrows(BasicRuntimeException.class, () -> ReflectUtil.invokeMethod(Bean.class, "missing"));
		// Bean has no constructor taking a String.
		assertThrows(BasicRuntimeException.class, () -> ReflectUtil.newInstance(Bean.class, new Class<?>[] {String.class}, new Object[] {"x"}));
		assertTrue(assertThrows(BasicRuntimeException.class, () -> ReflectUtil.newInstance("com.lorrero.NoSuchClass")).getCause() instanceof ClassNotFoundException);
	}
}
