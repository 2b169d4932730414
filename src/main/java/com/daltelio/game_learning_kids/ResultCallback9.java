/*
 * Callback that receives one BreadcrumbEvent through onResult.
 */
package com.daltelio.game_learning_kids;

public interface ResultCallback9 {
    void onResult(BreadcrumbEvent breadcrumbEvent);
}
