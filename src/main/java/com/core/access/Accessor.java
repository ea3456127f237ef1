package com.core.access;

import com.beingyi.encrypt.MethodPool;

/**
 * Abstract get/set access to a named value of type {@code V} held by a {@code T}.
 *
 */
public abstract class Accessor<T,V> {
    private final String name;
    private final Class<V> valueType;

    /**
     * Creates an accessor.
     *
     * @param name
     *      name of the accessed value, used in error messages.
     */
    public Accessor(Class<V> valueType, String name) {
        this.name = name;
        this.valueType = valueType;
    }

    public abstract V read(T bean);

    public String getName() {
        return name;
    }

    /**
     * By default writes are unsupported; the exception message includes this accessor's name.
     * Subclasses that allow writes override this method.
     */
    public void assign(T bean, V item) {
        throw new UnsupportedOperationException(MethodPool.CaeFzᴵˉﾞʽᴵᐧــᵢᵢⁱיˈˉˑﹳnkojd()+ getName()+MethodPool.BRjhNˏﾞᴵᵔˈיˏʼʻˆˎﹶﹳˏˋᵔᵎʻDgFtG());
    }
}
