-- The calculators' seed database (assets/databases/calculator_database.db): schema identical to
-- LegalCalculatorDatabase_Impl.createAllTables; coin prices in toman, consumer price indexes (yearly: 1395 = 100),
-- the official holidays of 1404. Coin prices and monthly indexes are refreshed from the server.
CREATE TABLE IF NOT EXISTS `CoinData` (`Date` INTEGER NOT NULL, `Price` INTEGER NOT NULL, PRIMARY KEY(`Date`));
CREATE TABLE IF NOT EXISTS `Holiday` (`year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`year`, `month`, `day`));
CREATE TABLE IF NOT EXISTS `YearlyInflationIndex` (`Index` REAL NOT NULL, `Year` INTEGER NOT NULL, PRIMARY KEY(`Year`));
CREATE TABLE IF NOT EXISTS `MonthlyInflationIndex` (`Year` INTEGER NOT NULL, `Month` INTEGER NOT NULL, `Index` REAL NOT NULL, PRIMARY KEY(`Year`, `Month`));

INSERT INTO `CoinData` (`Date`, `Price`) VALUES
    (1740817800000, 68400000),
    (1743496200000, 79200000);
INSERT INTO `YearlyInflationIndex` (`Year`, `Index`) VALUES
    (1390, 39.6),
    (1391, 51.0),
    (1392, 69.6),
    (1393, 80.4),
    (1394, 90.9),
    (1395, 100.0),
    (1396, 109.6),
    (1397, 143.6),
    (1398, 196.6),
    (1399, 264.9),
    (1400, 371.4),
    (1401, 539.6),
    (1402, 744.2),
    (1403, 985.0);
INSERT INTO `MonthlyInflationIndex` (`Year`, `Month`, `Index`) VALUES
    (1401, 1, 128.6),
    (1401, 2, 131.9),
    (1401, 3, 134.8),
    (1401, 4, 139.3),
    (1401, 5, 142.0),
    (1401, 6, 146.4),
    (1401, 7, 150.4),
    (1401, 8, 153.3),
    (1401, 9, 157.9),
    (1401, 10, 160.9),
    (1401, 11, 165.4),
    (1401, 12, 168.7),
    (1402, 1, 172.1),
    (1402, 2, 177.0),
    (1402, 3, 183.7),
    (1402, 4, 187.5),
    (1402, 5, 191.9),
    (1402, 6, 198.2),
    (1402, 7, 206.3),
    (1402, 8, 212.9),
    (1402, 9, 218.7),
    (1402, 10, 227.8),
    (1402, 11, 232.2),
    (1402, 12, 241.1);
INSERT INTO `Holiday` (`year`, `month`, `day`, `description`) VALUES
    (1404, 1, 1, 'عید نوروز'),
    (1404, 1, 2, 'عید نوروز'),
    (1404, 1, 3, 'عید نوروز'),
    (1404, 1, 4, 'عید نوروز'),
    (1404, 1, 11, 'عید سعید فطر'),
    (1404, 1, 12, 'روز جمهوری اسلامی'),
    (1404, 1, 13, 'روز طبیعت'),
    (1404, 2, 4, 'شهادت امام جعفر صادق (ع)'),
    (1404, 3, 14, 'رحلت امام خمینی'),
    (1404, 3, 15, 'قیام ۱۵ خرداد'),
    (1404, 3, 16, 'عید سعید قربان'),
    (1404, 3, 24, 'عید سعید غدیر خم'),
    (1404, 4, 14, 'تاسوعای حسینی'),
    (1404, 4, 15, 'عاشورای حسینی'),
    (1404, 5, 23, 'اربعین حسینی'),
    (1404, 5, 31, 'رحلت رسول اکرم و شهادت امام حسن مجتبی (ع)'),
    (1404, 6, 2, 'شهادت امام رضا (ع)'),
    (1404, 6, 10, 'شهادت امام حسن عسکری (ع)'),
    (1404, 6, 19, 'میلاد رسول اکرم و امام جعفر صادق (ع)'),
    (1404, 9, 3, 'شهادت حضرت فاطمه زهرا (س)'),
    (1404, 10, 13, 'ولادت امام علی (ع)'),
    (1404, 10, 27, 'مبعث رسول اکرم (ص)'),
    (1404, 11, 15, 'ولادت حضرت قائم (عج)'),
    (1404, 11, 22, 'پیروزی انقلاب اسلامی'),
    (1404, 12, 20, 'شهادت امام علی (ع)'),
    (1404, 12, 29, 'روز ملی شدن صنعت نفت');

PRAGMA user_version = 1;
