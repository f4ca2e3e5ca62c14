package com.zenroro.basetemplate.mastertemplate.mapper;

/**
 * Base of the mappers that turn a whole master response into a page of transforms. Mapping only
 * goes one way.
 */
public abstract class AbstractMasterTransformMapper<T1, T2> extends Mapper<T1, T2> {

    @Override
    public T1 reverseMap(T2 item) {
        throw new UnsupportedOperationException();
    }
}
