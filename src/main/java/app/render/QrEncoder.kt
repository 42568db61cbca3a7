package app.render

import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

/** [text] as a [width] x [height] QR code; get(x, y) is true for a dark module. */
fun encodeQr(width: Int, height: Int, text: String): BitMatrix =
    QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height)
