package com.lorrero.tools.db;

import com.lorrero.tools.basic.ArgumentUtil;
import com.lorrero.tools.basic.NullUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Registry of connection sources keyed by ID; each ID maps to at most one source.
 */
public class MultiConnectionSourceManager {

	private Map<String, IConnectionSource>	idToConnSource	= new HashMap<String, IConnectionSource>();

	/**
	 * add a connection source
	 * 
	 * @param id ID of this connection source, cannot be same with another
	 *        connection source
	 * @param connSource connection source to add
	 */
	public void add(String id, IConnectionSource connSource) {
		// A duplicate ID is checked before anything is stored, so the existing entry is kept.
		ArgumentUtil.check(!idToConnSource.containsKey(id),
				"Already contains a IConnectionSource: '" + id + "'");
		idToConnSource.put(id, NullUtil.notNull(connSource));
	}

	/**
	 * get all connection sources id
	 * 
	 * @return unmodifiable sources
	 */
	public Set<String> getAllSourceID() {
		// This is a read-only live view, so later add or remove calls show up in it.
		return Collections.unmodifiableSet(idToConnSource.keySet());
	}

	/**
	 * whether the sourceID is exist
	 * 
	 * @param id the source id need to be detected
	 * @return is exist
	 */
	public boolean containsSource(String id) {
		return idToConnSource.containsKey(id);
	}

	/**
	 * get the connection source, an exception will be raised if it doesn't
	 * exist
	 * 
	 * @return IConnectionSource
	 */
	public IConnectionSource getSource(String id) {
		IConnectionSource source = idToConnSource.get(id);
		// A missing ID is reported through ArgumentUtil instead of returning null.
		ArgumentUtil.check(source != null, "IConnectionSource not found: '"
				+ id + "'");
		return source;
	}

	/**
	 * 移除IConnectionSource,注意移除后相应的资源可能不会释放
	 * 
	 * @param id ID of the connection source to remove
	 */
	public void remove(String id) {
		// This only unregisters the source; destroy() is never called on it here.
		idToConnSource.remove(id);
	}

	/**
	 * 释放并移除指定ID的IConnectionSource
	 * 
	 * @param id ID of the connection source to be removed
	 */
	public void destroy(String id) {
		// The source is removed before it is destroyed. An unknown ID does nothing.
		IConnectionSource source = idToConnSource.remove(id);
		if (source != null) {
			source.destroy();
		}
	}

	/**
	 * 释放并移除所有的IConnectionSource
	 */
	public void destroy() {
		// If one destroy() throws, the later sources are not destroyed and the map is not cleared.
		for (IConnectionSource source : idToConnSource.values()) {
			source.destroy();
		}
		idToConnSource.clear();
	}
}
