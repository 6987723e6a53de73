package com.renneno.ecommerce.util.analyzer;

/**
 * Kinds of scanned codes: EAN barcodes, QR codes and labels.
 */
public enum BarcodeType {
    EAN,
    QR,
    LABEL
}
