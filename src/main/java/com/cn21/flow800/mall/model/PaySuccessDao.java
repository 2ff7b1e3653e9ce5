/*
 * Wraps the shared order helper's DAO to store paid-order records and to read back the last one
 * listed. Database errors are printed rather than thrown.
 */
package com.cn21.flow800.mall.model;

import android.content.Context;

import com.cn21.flow800.mall.bean.OrderForPaySuccess;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class PaySuccessDao {

    private OrderDatabaseHelper helper;
    private Dao<OrderForPaySuccess, Integer> dao;

    public PaySuccessDao(Context context) {
        try {
            helper = OrderDatabaseHelper.getInstance(context);
            dao = helper.getOrderDao();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void save(OrderForPaySuccess order) {
        try {
            dao.create(order);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads every row and returns the last one in query order, or null when the table is empty or
     * the query fails.
     */
    public OrderForPaySuccess findLatest() {
        try {
            List<OrderForPaySuccess> orders = dao.queryForAll();
            if (orders != null && !orders.isEmpty()) {
                return orders.get(orders.size() - 1);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }
}
