/*
 * Callback that receives a parsed ProductList.
 */
package billing;

public interface ProductsListener {
    void onProductsReceived(ProductList skuDetailsList);
}
