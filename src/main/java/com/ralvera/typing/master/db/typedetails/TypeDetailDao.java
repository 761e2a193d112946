/*
 * Data access for stored TypeDetail rows: an insert that returns the row id, a delete, and lookups
 * by id, by test type or for all rows.
 */
package com.ralvera.typing.master.db.typedetails;

import com.ralvera.typing.master.db.typedetails.model.TypeDetail;

import java.util.List;

public interface TypeDetailDao {
    void delete(TypeDetail typeDetail);

    List<TypeDetail> getAll();

    TypeDetail getById(long id);

    List<TypeDetail> getByTestType(int testType);

    long insert(TypeDetail typeDetail);
}
