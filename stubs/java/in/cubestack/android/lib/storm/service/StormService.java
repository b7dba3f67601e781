// Stand-in for the Storm ORM's StormService: the store's operations on annotated entities.
package in.cubestack.android.lib.storm.service;

import in.cubestack.android.lib.storm.criteria.Restriction;

import java.util.List;

public interface StormService {
    <E> void save(E entity) throws Exception;

    <E> List<E> find(Class<E> entity, Restriction restriction) throws Exception;

    <E> List<E> findAll(Class<E> entity) throws Exception;

    List<?> rawQuery(String sql, String[] args) throws Exception;

    <E> int update(E entity) throws Exception;

    <E> int delete(E entity) throws Exception;

    <E> int delete(Class<E> entity, Restriction restriction) throws Exception;

    <E> int truncateTable(Class<E> entity) throws Exception;
}
